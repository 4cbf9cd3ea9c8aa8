// Stand-in for YACL: the editor widget of one option.
package dev.isxander.yacl3.api;

public interface Controller<T> {
    Option<T> option();
}
