/*
 * Declares SearchAdadpter, a class with no fields or methods.
 */
package lz.liulian.dc.adapter;

public class SearchAdadpter {
}
