package com.welriren.mobilebanking.views.FloatingExpandableList;

import android.view.View;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class ReflectionUtils {
  // Reads the first non-public declared field whose name matches, ignoring case; null on any failure.
  public static Object getFieldValue(Class<?> cls, String fieldName, View view) {
    try {
      for (Field field : cls.getDeclaredFields()) {
        if (!Modifier.isPublic(field.getModifiers()) && field.getName().equalsIgnoreCase(fieldName)) {
          // Needed because only non-public fields are matched; a public field of that name is
          // skipped, so the method returns null.
          field.setAccessible(true);
          return field.get(view);
        }
      }
      return null;
    } catch (Exception ignored) {
      return null;
    }
  }
}
