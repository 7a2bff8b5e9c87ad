#!/usr/bin/env bash
# R classes (one per package: the app's, every AAR's and the other version's) and the resource apk
# that Robolectric reads, from Debian's aapt over src/main/res and every AAR's res.
set -euo pipefail
root=$1 libs=$2 target=$3 framework=$4
res=(-S "$root/src/main/res")
while read -r r; do res+=(-S "$r"); done < "$libs/aar-res.txt"
res+=(-S "$libs/splash/res")
packages=$(cat "$libs/aar-packages.txt" - <<< "com.telveria com.telveria.smartpen org.devio.rn.splashscreen" | tr ' \n' '::' | sed 's/:*$//')
rm -rf "$target/generated-sources/r" && mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" "${res[@]}" \
  -A "$root/src/main/assets" -I "$framework" -J "$target/generated-sources/r" \
  --extra-packages "$packages" -F "$target/resources.ap_"
