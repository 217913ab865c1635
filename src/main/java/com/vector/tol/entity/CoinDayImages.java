/*
 * An empty class with no fields or methods; it carries no data.
 */
package com.vector.tol.entity;

public class CoinDayImages {
}
