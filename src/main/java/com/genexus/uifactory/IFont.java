/*
 * Marker type for fonts; UIFactory's TextFont extends java.awt.Font, so getLabel casts it back.
 */
package com.genexus.uifactory;

public interface IFont
{
}
