// Stand-in for Taboola TypeToken: a subclass's type argument, else Object
package com.taboola.android.global_components.blison;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class TypeToken<T> {
  public final Type a;
  public TypeToken(int unused) {
    Type s = getClass().getGenericSuperclass();
    a = s instanceof ParameterizedType p ? p.getActualTypeArguments()[0] : Object.class;
  }
}
