/*
 * Runs a request without batching. It switches to the upsert update type when updating with key
 * columns, then, unless the session is cancelled, begins a transaction and executes when allowed.
 */
package GallaRa;

class UpsertTask
    extends BaseRequestTask {

  @Override
  public void prepareForRun() throws Exception {
    super.prepareForRun();
    if (super.updating && request.keyColumns() != null) {
      // 8 is the update type code for an upsert
      setUpdateType(8, "UPSERT");
    }
  }

  @Override
  public void runInternal()
      throws Exception {

    if (!session.isCancelled()) {

      beginTransaction();

      if (canExecute()) {
        result = executeStatement();
      }
    }
  }

  @Override
  protected boolean usesBatching() {
    return false;
  }
}
