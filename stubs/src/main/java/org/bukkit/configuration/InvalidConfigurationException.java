package org.bukkit.configuration;

/** Stand-in for the server API's InvalidConfigurationException: a file that is not a YAML map. */
public class InvalidConfigurationException extends Exception {
	public InvalidConfigurationException(Throwable cause) {
		super(cause);
	}
}
