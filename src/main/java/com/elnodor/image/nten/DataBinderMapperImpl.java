package com.elnodor.image.nten;

import android.util.SparseIntArray;

import androidx.databinding.c_2;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends c_2 {
  static {
    new SparseIntArray(0);
  }

  /**
   * Adds the mappers of the library modules so their generated bindings are found as well.
   */
  @Override
  public List<c_2> a() {
    ArrayList<c_2> result = new ArrayList<>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }
}
