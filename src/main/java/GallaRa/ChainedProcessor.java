package GallaRa;

import java.util.ArrayList;
import java.util.List;

/**
 * Chains multiple row processors together, passing the output of each to the input of the next.
 */
class ChainedProcessor implements RowProcessor {

  /**
   * Always holds exactly the two processors given to the constructor, run in that order.
   */
  private List<RowProcessor> processors = new ArrayList<RowProcessor>();

  public ChainedProcessor(RowProcessor proc1, RowProcessor proc2) {
    processors.add(proc1);
    processors.add(proc2);
  }

  @Override
  public void process(ProcessorContext context) throws Exception {

    /// Empty extension processor; do nothing
    if (this.processors == null)
      return;

    ProcessorContext newContext = null;
    Column[] cols = null;
    // The first processor gets a fresh context, so the caller's context is only changed at the
    // end.
    ProcessorContext resultContext = new ProcessorContext(context.statement, context.inputColumns);

    // Execute the extension processors
    for (RowProcessor processor : processors) {
      processor.process(resultContext);
      // Output columns of one step become the input of the next; without output, the same input is
      // passed on.
      if (resultContext.outputColumns != null) {
        cols = resultContext.outputColumns;
        newContext = new ProcessorContext(context.statement, cols);
      } else
        // Clone the object w/out the secondary Columns array
        newContext = new ProcessorContext(context.statement, resultContext.inputColumns);
      resultContext = newContext;
    }
    // Update the given context to include the output column(s)
    context.outputColumns = cols;
  }
}
