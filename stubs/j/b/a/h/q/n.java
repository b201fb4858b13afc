// Stand-in for Cling's Service type (type parameter of ActionInvocation in the screening callbacks).
package j.b.a.h.q;

public abstract class n<D, S> {
}
