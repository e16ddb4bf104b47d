/*
 * Declares no fields or methods of its own.
 */
package config;

public class ModuleSettings {
}
