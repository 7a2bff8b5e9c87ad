#!/usr/bin/env bash
# Puts the unpacked AARs' classes into this module's classes, rewrites the <id name="x"/> tag that
# Debian's aapt rejects, and lists each AAR's res folder and package for the app's aapt run.
set -euo pipefail
target=$1
cd "$target"
mkdir -p classes
: > aar-res.txt
: > aar-packages.txt
rm -rf aars
# From the npm tarballs (the npm-packages execution): React Native's AAR joins the others; the
# splash screen's java/ and res/ are compiled with the app (app/pom.xml, app/aapt.sh).
tar -xzf npm/react-native-[0-9]*.tgz -O --wildcards 'package/android/com/facebook/react/react-native/*/react-native-*-release.aar' \
  > aar-files/com.facebook.react.react-native.aar
rm -rf splash && mkdir splash
tar -xzf npm/react-native-splash-screen-*.tgz -C splash --strip-components=4 package/android/src/main/java package/android/src/main/res
# refs.xml only aliases layout/launch_screen to itself for the app to override; aapt1 would take the
# app's launch_screen.xml for a second definition.
rm splash/res/values/refs.xml
for f in aar-files/*.aar; do
  d=aars/$(basename "$f" .aar)
  mkdir -p "$d" && unzip -qo "$f" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d classes
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d classes; done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    find "$d/res" -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
    echo "$PWD/$d/res" >> aar-res.txt
  fi
  sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1 >> aar-packages.txt
done
rm -f classes/module-info.class classes/META-INF/MANIFEST.MF classes/META-INF/*.SF classes/META-INF/*.RSA classes/META-INF/*.DSA
