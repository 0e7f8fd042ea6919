/*
 * Looks up android.os.SystemProperties.get by reflection once, leaving getMethod null when the
 * class or the method is absent.
 */
package unnamed;

import java.lang.reflect.Method;

public abstract class SystemProperties {
   public static final Method getMethod;

   static {
      Method method = null;
      try {
         Class<?> type = Class.forName("android.os.SystemProperties");
         method = type.getMethod("get", String.class, String.class);
         // These lookups only probe; if one fails, the get method already found is still kept.
         type.getMethod("getInt", String.class, int.class);
         type.getMethod("getLong", String.class, long.class);
         type.getMethod("getBoolean", String.class, boolean.class);
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         getMethod = method;
      }
   }
}
