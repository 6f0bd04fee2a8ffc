/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package ru.drarerex.core_ui.widgets.custom_views;

public final class CustomViewsPlaceholder {
}
