/*
 * Base reply whose message starts empty and success starts false.
 */
package config;

public class BaseResult {
   public String message = "";
   public boolean success = false;
}
