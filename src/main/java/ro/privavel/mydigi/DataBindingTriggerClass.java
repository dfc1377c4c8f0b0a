/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package ro.privavel.mydigi;

public class DataBindingTriggerClass {
}
