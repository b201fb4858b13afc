// Stand-in for Cling's ActionInvocation: the action a screening callback answers for (the app never reads it).
package j.b.a.h.n;

import j.b.a.h.q.n;

public class e_2<S extends n<?, ?>> {
}
