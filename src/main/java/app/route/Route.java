package app.route;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** 路由注解。 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface Route {
    /** 请求方法。 */
    String method();
    /** 是否携带请求体。 */
    boolean hasBody() default false;
    /** 请求路径。 */
    String path() default "";
}
