/*
 * Declares a public class Methods that has no fields or methods.
 */
package com.quadavio.phclineman.Utilitis;

public class Methods {

}
