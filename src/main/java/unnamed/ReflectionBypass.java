package unnamed;

import java.lang.invoke.MethodType;
import java.lang.reflect.Executable;

/**
 * Reflection on members the platform hides: the method or constructor is picked by name and by
 * the run-time types of the arguments among those the class declares, made accessible and called.
 * Checked reflection failures (no such member, InvocationTargetException) are thrown unchanged but
 * undeclared, as the callers treat every failure alike.
 */
public class ReflectionBypass {
  public static Object invoke(Class<?> clazz, Object target, String name, Object... args) {
    try {
      for (java.lang.reflect.Method method : clazz.getDeclaredMethods()) {
        if (method.getName().equals(name) && fits(method, args)) {
          method.setAccessible(true);
          return method.invoke(target, args);
        }
      }
      throw new NoSuchMethodException(clazz.getName() + "." + name);
    } catch (ReflectiveOperationException e) {
      throw ReflectionBypass.<RuntimeException>sneaky(e);
    }
  }

  public static Object newInstance(Class<?> clazz, Object... args) {
    try {
      for (java.lang.reflect.Constructor<?> constructor : clazz.getDeclaredConstructors()) {
        if (fits(constructor, args)) {
          constructor.setAccessible(true);
          return constructor.newInstance(args);
        }
      }
      throw new NoSuchMethodException(clazz.getName() + ".<init>");
    } catch (ReflectiveOperationException e) {
      throw ReflectionBypass.<RuntimeException>sneaky(e);
    }
  }

  // A null argument fits any reference parameter; a boxed one fits its primitive.
  private static boolean fits(Executable member, Object[] args) {
    Class<?>[] types = member.getParameterTypes();
    if (types.length != args.length) {
      return false;
    }
    for (int i = 0; i < types.length; i++) {
      if (args[i] == null ? types[i].isPrimitive() : !MethodType.methodType(types[i]).wrap().returnType().isInstance(args[i])) {
        return false;
      }
    }
    return true;
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> T sneaky(Throwable e) throws T {
    throw (T) e;
  }
}
