/*
 * Declares a public class with no fields, constructors or methods.
 */
package com.zennorel;

public class underDo {
}
