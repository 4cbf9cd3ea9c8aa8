// Stand-in for YACL: a field of a config class, as handed to a list controller factory.
package dev.isxander.yacl3.config.v2.api;

public interface ConfigField<T> {}
