#!/bin/sh
# Takes Cordova's Android framework 2.7.0 out of the npm package cordova@2.7.4 into lib/.
set -e
cd "$(dirname "$0")"
test -f lib/cordova-2.7.0.jar && exit 0
mkdir -p lib
cd lib
npm pack --silent cordova@2.7.4 > /dev/null
tar -xzf cordova-2.7.4.tgz --strip-components=4 package/lib/cordova-android/framework/cordova-2.7.0.jar
rm cordova-2.7.4.tgz
