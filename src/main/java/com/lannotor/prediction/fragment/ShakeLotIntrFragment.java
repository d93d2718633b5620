/*
 * Declares ShakeLotIntrFragment as an empty class with no fields, methods or base class.
 */
package com.lannotor.prediction.fragment;

public class ShakeLotIntrFragment {
}
