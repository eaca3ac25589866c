// Stand-in for Lancet's @Proxy (me.ele.lancet, not served): names the method whose calls a hook
// method replaces at build time. Kept in class files only; nothing reads it at run time.
package me.ele.lancet.base.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface Proxy {
    String value();
}
