/*
 * Holds one ordered raw list that acts as a chain of DNS resolvers or as an encoder lookup table,
 * depending on what callers put in it. Adding is in insertion order, and addAll spreads arrays,
 * collections, iterables and iterators. resolve walks the list and returns the first acceptable
 * result. getByType returns the encoder of the first entry whose data class accepts a given class.
 * Each reader casts the elements it reaches, so the list must hold only the type its reader
 * expects.
 */
package network.dns;

import com.bumptech.glide.c_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

import com.bumptech.glide.load.Encoder;

import dnscore.DnsConfig;
import httpdns.DomainValidator;

import dnslog.DnsLog;

import network.NetworkState;

import dnsmodel.DnsResult;

import registry.EncoderEntry;

import resolver.FallbackResolver;
import resolver.PrimaryResolver;

public final class DnsResolverChain {

    public final ArrayList resolvers;

    public DnsResolverChain(int capacity)
    {
        super();
        // The capacity only presizes storage; the list starts empty.
        this.resolvers = new ArrayList(capacity);
    }

    // Kinds 2 and 3 start empty; any other kind starts with the default resolvers.
    public DnsResolverChain(int kind, boolean dummy) {
        switch (kind) {
            case 2:
                this.resolvers = new ArrayList();
                return;

            case 3:
                this.resolvers = new ArrayList();
                return;

            default:
                // Any other kind, for example 0 or 1, adds the primary resolver before the
                // fallback, so resolve tries the primary first.
                ArrayList list = new ArrayList();
                this.resolvers = list;
                list.add(PrimaryResolver.create());
                list.add(new FallbackResolver());
                return;
        }
    }


    public void add(Object resolver) {
        this.resolvers.add(resolver);
    }


    // Tries each resolver in order; any failure yields null.
    public DnsResult resolve(String domain, String userId) {
        try {
            // Each element is cast as it is reached; a wrong element throws, is caught below, and
            // yields null.
            for (DnsResolver resolver : (ArrayList<DnsResolver>) this.resolvers) {
                // When this check fails, the RuntimeException thrown below is caught by the catch
                // at the end, so callers get null, not the exception.
                if (c_2.a(DnsConfig.accountId)) {
                    // With no network, the failure count for the current request type and domain
                    // is bumped and no later resolver is tried.
                    if (NetworkState.isAvailable()) {
                        // An invalid domain ends the whole lookup rather than moving to the next
                        // resolver.
                        if (!DomainValidator.isValid(domain)) {
                            return null;
                        }

                        DnsResult records = resolver.resolve(domain, userId);

                        if (records != null) {
                            records.requestType = DnsConfig.requestType;
                            // A result is accepted if marked resolved or holding at least one
                            // address; an unresolved result with a null or empty address array
                            // falls through to the next resolver.
                            if (records.resolved) {
                                return records;
                            }
                            else if (records.addresses != null) {
                                if (records.addresses.length != 0) {
                                    return records;
                                }
                            }
                        }
                    } else {
                        DnsLog.error("requestDns:Please check the network and use it after confirming it is normal!");
                        DnsConfig.getStats(DnsConfig.requestType, domain, userId).failureCount.incrementAndGet();
                        return null;
                    }
                } else {
                    DnsLog.error("DNSResolver Init accountID can not be empty please initalize the SDK before using it!!");
                    throw new RuntimeException("DNSResolver Init accountID can not be empty please initalize the SDK before using it!!");
                }
            }
        } catch (Exception exception) {
            return null;
        } catch (Error error) {
            return null;
        }
        // Reached when the list is empty or no resolver returned an accepted result.
        return null;
    }

    public void addAll(Object element) {
        // Null is ignored rather than treated as an error.
        if (element == null) {
            return;
        }

        if (element instanceof Object[]) {
            int length = ((Object[])element).length;
            if (length > 0) {
                // Capacity grows once before copying; an empty array adds nothing.
                this.resolvers.ensureCapacity(this.resolvers.size() + length);
                Collections.addAll(this.resolvers, (Object[])element);
            }
        } else if (element instanceof Collection) {
            // Collection is tested before Iterable because every Collection is also Iterable and
            // can be copied in one call.
            this.resolvers.addAll((Collection)element);
        } else if (element instanceof Iterable) {
            Iterator items = ((Iterable)element).iterator();

            while(items.hasNext()) {
                this.resolvers.add(items.next());
            }
        } else {
            // Anything else, such as a String, throws with its class in the message.
            if (!(element instanceof Iterator)) {
                throw new UnsupportedOperationException("Don't know how to spread " + element.getClass());
            }

            Iterator iterator = (Iterator)element;

            // Draining the iterator leaves it exhausted for the caller.
            while(iterator.hasNext()) {
                this.resolvers.add(iterator.next());
            }
        }

    }


    public synchronized Encoder getByType(Class klass) {
        int size = this.resolvers.size();

        for(int i = 0; i < size; ++i) {
            EncoderEntry entry = (EncoderEntry)this.resolvers.get(i);
            // Entries are checked in insertion order, so an earlier entry for a supertype such as
            // Object wins over a later, narrower one.
            if (entry.dataClass.isAssignableFrom(klass)) {
                return entry.encoder;
            }
        }


        // Also returned for an empty list.
        return null;
    }

}
