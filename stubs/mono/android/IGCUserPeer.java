// Stand-in for the Xamarin.Android runtime's IGCUserPeer: only the two members the peers implement.
package mono.android;

public interface IGCUserPeer
{
	void monodroidAddReference (Object obj);
	void monodroidClearReferences ();
}
