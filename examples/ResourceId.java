/*
 * Looks up each type/name argument as a static int field of R's nested class by reflection and
 * prints its id in hex.
 */
import com.garlavia.mschool.R;

public class ResourceId {
    public static void main(String[] args) {
        for (String arg : args) {
            // Without a slash, parts has one element, so parts[1] throws and is caught below.
            String[] parts = arg.split("/", 2);
            try {
                Class<?> type = Class.forName(R.class.getName() + "$" + parts[0]);
                int id = type.getField(parts[1]).getInt(null);
                System.out.printf("%s = 0x%08x%n", arg, id);
            } catch (ReflectiveOperationException | ArrayIndexOutOfBoundsException e) {
                System.out.println(arg + ": no such resource");
            }
        }
    }
}
