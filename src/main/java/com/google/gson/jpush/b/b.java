/*
 * Subclass of u_2 whose a method rewrites the integer field i of its argument by a fixed table (13
 * to 9, 12 to 8, 14 to 10) and throws IllegalStateException for any other value. When the argument
 * is an h, it only calls o(). The error message is built from strings decoded once in the static
 * block.
 */
package com.google.gson.jpush.b;

import com.google.gson.jpush.internal.a.h;
import com.google.gson.jpush.internal.u_2;

final class b
extends u_2
{
  /**
   * Decoded once by the static block; index 1 starts the error message, and indexes 0, 2 and 3 are
   * placed between the appended values.
   */
  private static final String[] z;

  static
  {
    String[] encoded = { "", "", "", "" };
    String[] decoded = new String[encoded.length];
    for (int index = 0; index < encoded.length; index++)
    {
      char[] chars = encoded[index].toCharArray();
      int pos = 0;
      // XOR each character with a repeating five-value key
      do
      {
        int key;
        switch (pos % 5)
        {
        case 0:
          key = 84;
          break;
        case 1:
          key = 111;
          break;
        case 2:
          key = 27;
          break;
        case 3:
          key = 11;
          break;
        default:
          key = 63;
          break;
        }
        chars[pos] = ((char)(key ^ chars[pos]));
        pos++;
      } while (pos < chars.length);
      decoded[index] = new String(chars).intern();
    }
    z = decoded;
  }

  @Override
  public final void a(a source)
  {
    if ((source instanceof h)) {
      ((h)source).o();
      return;
    }
    int i = source.i;
    // A stored 0 is not matched directly; the accessor's result is matched instead. For example, a
    // stored 0 with an accessor result of 12 ends with i set to 8.
    if (i == 0) {
      i = a.access$5600(source);
    }
    if (i == 13) {
      source.i = 9;
    } else if (i == 12) {
      source.i = 8;
    } else if (i == 14) {
      source.i = 10;
    } else {
      throw new IllegalStateException(new StringBuilder(z[1]).append(source.f()).append(z[0]).append(a.access$6400(source)).append(z[2]).append(source.u()).append(z[3]).append(source.q()).toString());
    }
  }
}
