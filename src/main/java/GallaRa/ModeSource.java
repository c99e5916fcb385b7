package GallaRa;

/**
 * What an insert's operation mode may be read from besides the statement; the settings decide it
 * here.
 */
public class ModeSource {
}
