/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.melsator.api;

public class Placeholder {
}
