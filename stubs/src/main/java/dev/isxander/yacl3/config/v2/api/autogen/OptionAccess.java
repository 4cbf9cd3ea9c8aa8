// Stand-in for YACL: the generated options of a screen, as handed to a list controller factory.
package dev.isxander.yacl3.config.v2.api.autogen;

public interface OptionAccess {}
