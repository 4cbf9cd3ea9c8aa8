// Stand-in for YACL: one tab of a config screen, named by the @AutoGen category of its fields.
package dev.isxander.yacl3.api;

public record ConfigCategory(String name) {}
