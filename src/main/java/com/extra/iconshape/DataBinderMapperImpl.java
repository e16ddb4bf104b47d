package com.extra.iconshape;

// No binding layouts of its own.
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
