/*
 * Produces an instance of a requested class by calling a stored Method on a stored receiver with
 * the class as its only argument, once InstanceFactory.checkInstantiable has been run on that
 * class.
 */
package unnamed;

import java.lang.reflect.Method;

public final class ReflectiveResolver extends InstanceFactory {
    public final Method method;
    public final Object receiver;

    public ReflectiveResolver(Method method, Object receiver) {
        this.method = method;
        this.receiver = receiver;
    }

    @Override
    public final <T> T resolve(Class<T> cls) throws Exception {
        InstanceFactory.checkInstantiable(cls);
        Object[] args = {cls};
        // The cast is unchecked, so a wrong return type shows up later as a ClassCastException at
        // the caller.
        return (T) this.method.invoke(this.receiver, args);
    }
}
