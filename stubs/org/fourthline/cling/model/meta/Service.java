// Stand-in for Cling's Service type (type parameter of ActionInvocation in the screening callbacks).
package org.fourthline.cling.model.meta;

public abstract class Service<D, S> {
}
