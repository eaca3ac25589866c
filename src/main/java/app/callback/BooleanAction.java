package app.callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A yes/no callback: it is told true or false.
 */
public interface BooleanAction extends Function1<Boolean, Unit> {
}
