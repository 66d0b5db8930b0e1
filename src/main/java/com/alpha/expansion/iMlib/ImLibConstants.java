/*
 * An empty final class that declares no constants, fields or methods.
 */
package com.alpha.expansion.iMlib;

public final class ImLibConstants {
}
