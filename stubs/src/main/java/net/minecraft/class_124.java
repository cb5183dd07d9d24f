// Stand-in for Minecraft's Formatting (class_124): the text modifiers.
package net.minecraft;

public enum class_124 { field_1067, field_1056, field_1073, field_1055, field_1051 }
