/*
 * Dumps an object graph to standard output by reflection. Maps print through toString, lists print
 * their size and first element, and other objects print each getter's value inside braces. Getter
 * values that are not strings, primitives or boxed primitives are expanded recursively.
 * Indentation and the visited set are static, so the recursive print is synchronized, and println
 * is the entry point that catches reflection failures.
 */
package com.vector.logger;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LogUtils {
  
  /**
   * Objects already expanded in the current dump. Meeting one again prints {} instead of
   * recursing, which stops cycles; the set is cleared when the indentation returns to zero.
   */
  private static List<Object> sObjects = new ArrayList<>();
  /**
   * Indentation in spaces. A caller adds 4 before recursing, and every branch of print subtracts 4
   * once. Example: a top-level bean starts at 4, its getters print 4 spaces deep, then the count
   * drops to 0, so the closing brace has no indent and the state resets to 4.
   */
  private static int sSpanNum = 4;
  
  public static void println(Object o) {
    try {
      print(o);
    } catch (Exception e) {
      // Exceptions from invoking a getter, such as one that needs arguments, end the dump here and
      // only the stack trace is printed.
      e.printStackTrace();
    }
    
  }
  
  private static synchronized void print(Object o)
      throws InvocationTargetException, IllegalAccessException {
    if (o != null && !sObjects.contains(o)) {
      if (o instanceof Map) {
        sSpanNum -= 4;
        System.out.println(o);
      } else {
        if (o instanceof List) {
          List list = (List) o;
          System.out.print("[size=" + list.size());
          
          // The i < 1 bound prints only the first element; the size line shows how many there are.
          for (int i = 0; i < list.size() && i < 1; ++i) {
            Object obj = list.get(i);
            
            sSpanNum += 4;
            print(obj);
            
            for (int j = 0; j < sSpanNum; ++j) {
              System.out.print(" ");
            }
          }
          
          System.out.println("]");
          sSpanNum -= 4;
        } else {
          sObjects.add(o);
          System.out.println("{");
          Method[] ms = o.getClass().getMethods();
          
          for (int i = 0; i < ms.length; ++i) {
            String method = ms[i].getName();
            // A getter named getName prints as Name. getClass is excluded so that every object
            // does not expand its Class.
            if (method.length() > 3 && method.startsWith("get") && !method.equals("getClass")) {
              for (int j = 0; j < sSpanNum; ++j) {
                System.out.print(" ");
              }
              
              System.out.print(method.substring(3) + " = ");
              Class type = ms[i].getReturnType();
              if (type != String.class && type != Byte.TYPE && type != Character.TYPE && type != Short.TYPE && type != Integer.TYPE && type != Long.TYPE && type != Float.TYPE && type != Double.TYPE && type != Boolean.TYPE && type != Byte.class && type != Character.class && type != Short.class && type != Integer.class && type != Long.class && type != Float.class && type != Double.class && type != Boolean.class) {
                sSpanNum += 4;
                print(ms[i].invoke(o));
              } else {
                System.out.println(ms[i].invoke(o));
              }
            }
          }
          
          sSpanNum -= 4;
          
          for (int i = 0; i < sSpanNum; ++i) {
            System.out.print(" ");
          }
          
          System.out.println("}");
          if (sSpanNum == 0) {
            sObjects.clear();
            sSpanNum = 4;
          }
        }
      }
    } else {
      sSpanNum -= 4;
      System.out.println("{}");
    }
    
  }
}
