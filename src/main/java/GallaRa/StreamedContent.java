package GallaRa;

/**
 * Marks the place in an encoding where content is streamed in afterwards.
 */
public class StreamedContent {
}
