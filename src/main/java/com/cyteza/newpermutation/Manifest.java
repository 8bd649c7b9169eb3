/*
 * Holds the app's C2D_MESSAGE permission name as a string constant.
 */
package com.cyteza.newpermutation;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="com.cyteza.newpermutation.permission.C2D_MESSAGE";
  }
}
