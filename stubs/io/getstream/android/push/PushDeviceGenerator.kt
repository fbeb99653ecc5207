// Stand-in for Stream's push device generator type (io.getstream:stream-android-push): what makes a push token for
// the chat client; the app registers none.
package io.getstream.android.push

interface PushDeviceGenerator
