/*
 * Presents one physical JDBC connection as a javax.sql PooledConnection. It hands out a single
 * cached handle built over that connection and notifies registered listeners of close and error
 * events. getConnection creates the handle on first call and returns the same one until close.
 * close closes the handle, then the physical connection, clears both references and drops every
 * listener. The listener list has its own lock, separate from the instance lock that close takes.
 */
package cdata.jdbc.activecampaign;

import GallaRa.DriverHelper;
import GallaRa.PooledConnectionHandle;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

import javax.sql.ConnectionEvent;
import javax.sql.ConnectionEventListener;
import javax.sql.PooledConnection;
import javax.sql.StatementEventListener;

public class ActiveCampaignPooledConnection implements PooledConnection{

    /**
     * Every add, remove, clear and iteration happens inside a block synchronized on this vector,
     * so fireConnectionEvent loops over a list no other thread can change meanwhile.
     */
    private final Vector<ConnectionEventListener> listeners = new Vector<>();
    private Connection physicalConnection;
    private Connection connection;

    /**
     * Takes ownership of the given connection, which close later closes; no handle exists until
     * getConnection is first called.
     */
    ActiveCampaignPooledConnection(Connection pConnection) throws SQLException {
            physicalConnection  = pConnection;
        connection = null;
    }


    @Override
    public Connection getConnection() throws SQLException{
        if(physicalConnection == null){
            // Code 2 routes to connectionErrorOccurred on each registered listener.
            fireConnectionEvent(2, new Exception("Invalid physical connection."));
        }
        // The handle is built once and reused, so repeated calls return the same object until
        // close resets it to null.
        if(connection == null){
            connection = new PooledConnectionHandle(physicalConnection, this);
        }

        return connection;
    }

    @Override
    public void addConnectionEventListener(ConnectionEventListener connectionEventListener) {
        synchronized (listeners){
            listeners.add(connectionEventListener);
        }
    }

    @Override
    public void close() throws SQLException{
        synchronized (this){
            // The handle is closed before the physical connection it wraps, and nulling each
            // reference makes a second close skip them.
            if(null != connection){
                connection.close();
                connection = null;
            }

            if(null != physicalConnection){
                physicalConnection.close();
                physicalConnection = null;
            }
        }
        synchronized (listeners){
            listeners.clear();
        }
    }

    @Override
    public void removeConnectionEventListener(ConnectionEventListener connectionEventListener) {
        synchronized (listeners){
            listeners.remove(connectionEventListener);
        }
    }

    @Override
    public void addStatementEventListener(StatementEventListener statementEventListener){
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void removeStatementEventListener(StatementEventListener statementEventListener){
        throw new UnsupportedOperationException("Not supported yet.");
    }


    // event 1 notifies a closed connection, event 2 a connection error
    public void fireConnectionEvent(int event, Exception exception){
        synchronized (listeners){
            // Each non-null listener gets its own ConnectionEvent carrying the exception as a
            // SQLException; a code other than 1 or 2 builds the event but calls nothing.
            for(int i=0; i < listeners.size(); i++){
                ConnectionEventListener listener = listeners.elementAt(i);
                if(listener != null){
                    ConnectionEvent se = new ConnectionEvent(this, DriverHelper.toSqlException(exception));

                    switch(event){
                        case 1:
                            listener.connectionClosed(se);
                            break;

                        case 2:
                            listener.connectionErrorOccurred(se);
                            break;
                    }
                }
            }
        }
    }

}
