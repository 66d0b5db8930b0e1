// Stand-in for RongCloud IMKit's ConversationProviderTag: which conversation type a conversation
// provider shows, and on which side the portrait sits (1 left, 2 right).
package io.rong.imkit.model;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ConversationProviderTag {
    String conversationType() default "private";

    int portraitPosition() default 1;
}
