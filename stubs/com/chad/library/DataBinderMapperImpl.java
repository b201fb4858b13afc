// Stand-in for the data-binding mapper that BRVAH's own build generates (the served 3.0.14 AAR does
// not carry it): a module with no binding layouts answers as the adapters module's mapper does, finding nothing.
package com.chad.library;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
