package GallaRa;

/**
 * Settings of a value converter.
 */
public class ConverterConfig {
}
