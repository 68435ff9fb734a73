/*
 * Gson type adapter that reads with the adapter for the declared type, but when writing may switch
 * to the adapter for the value's actual class. This lets a field declared as Object, as a type
 * variable or as a plain class be written with the fields of the subclass it really holds.
 */
package com.obvovan.customers.base.net;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.ReflectiveTypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

final class TypeAdapterRuntimeTypeWrapper<E> extends TypeAdapter<E> {
  private final Gson context;
  private final TypeAdapter<E> delegate;
  private final Type type;

  public TypeAdapterRuntimeTypeWrapper(Gson context, TypeAdapter<E> delegate, Type type) {
    this.context = context;
    this.delegate = delegate;
    this.type = type;
  }

  @Override public E read(JsonReader in) throws IOException {
    return delegate.read(in);
  }

  @Override public void write(JsonWriter out, E value) throws IOException {
    // 获取最合适的类型适配器的写方法
    TypeAdapter<E> chosen = delegate;
    // 获取运行时类型
    Type runtimeType = getRuntimeTypeIfMoreSpecific(type, value);
    // A non-reflective runtime adapter always wins; a reflective runtime adapter replaces the
    // delegate only when the delegate is reflective too. For example, an Object field holding
    // "abc" uses the String adapter and writes "abc", not {}.
    if (runtimeType != type) {
      // 如果类型不同，获取该类型对应的类型适配器
      TypeAdapter<?> runtimeTypeAdapter = context.getAdapter(TypeToken.get(runtimeType));
      // 如果该类型的类型适配器不是反射适配器，或者之前的类型适配器是反射适配器，那么使用正确的类型适配器
      if (!(runtimeTypeAdapter instanceof ReflectiveTypeAdapterFactory.Adapter)
          || delegate instanceof ReflectiveTypeAdapterFactory.Adapter) {
        chosen = (TypeAdapter<E>) runtimeTypeAdapter;
      }
    }
    chosen.write(out, value);
  }

  private Type getRuntimeTypeIfMoreSpecific(Type type, Object value) {
    // A null value keeps the declared type, so the delegate writes it. Any Class-typed declaration
    // is replaced by value.getClass(), so a Number field holding 5 resolves to Integer.
    if (value != null
        && (type == Object.class || type instanceof TypeVariable || type instanceof Class)) {
      type = value.getClass();
    }
    return type;
  }
}
