/*
 * Checks the generated R ids by reflection: every id is unique across nested classes, has top byte
 * 0x7f and shares one type byte per class, and each styleable index selects its attribute's id
 * from the longest matching array.
 */
package com.garlavia.mschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class RTest {

    @Test
    public void idsAreUniqueWithPackageAndOneTypePerClass() throws Exception {
        Map<Integer, String> seen = new HashMap<>();
        for (Class<?> type : R.class.getClasses()) {
            // styleable holds array indexes and int arrays rather than resource ids, so the second
            // test checks it instead.
            if (type == R.styleable.class) {
                continue;
            }
            Integer typeByte = null;
            for (Field field : type.getFields()) {
                if (field.getType() != int.class) {
                    continue;
                }
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                // put returns the earlier name for a repeated id, so a non-null result means a
                // duplicate.
                assertNull(name + " reuses the id of another resource", seen.put(id, name));
                assertEquals(name, 0x7f, id >>> 24);
                // The first int field sets the expected type byte; for example, 0x7f040012 gives
                // 0x04.
                if (typeByte == null) {
                    typeByte = (id >>> 16) & 0xff;
                }
                assertEquals(name, typeByte.intValue(), (id >>> 16) & 0xff);
            }
        }
    }

    @Test
    public void styleableIndexesPickTheirAttr() throws Exception {
        for (Field index : R.styleable.class.getFields()) {
            if (index.getType() != int.class) {
                continue;
            }
            Field array = null;
            for (Field candidate : R.styleable.class.getFields()) {
                if (candidate.getType() == int[].class && index.getName().startsWith(candidate.getName() + "_")
                        && (array == null || candidate.getName().length() > array.getName().length())) {
                    array = candidate;
                }
            }
            assertNotNull(index.getName() + " has no array", array);
            String attr = index.getName().substring(array.getName().length() + 1);
            int[] ids = (int[]) array.get(null);
            assertEquals(index.getName(), R.attr.class.getField(attr).getInt(null), ids[index.getInt(null)]);
        }
    }
}
