// Part of the stand-in for the app's backend (stubs/server): the interface of one API area.
package standin;

/**
 * One area of the server API. Each implementation adds its routes to the router and keeps its
 * state in the store; StandInServer lists the implementations.
 */
public interface Api {
    void register(Router router, Store store);
}
