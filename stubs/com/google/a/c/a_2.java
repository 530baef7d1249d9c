// Stands in for Gson's TypeToken under its shrunk name, for its raw subclass PlaylistTypeToken, which PlaylistAdapter creates: Gson's own TypeToken refuses to be made without a type argument.
package com.google.a.c;

public class a_2 {
}
