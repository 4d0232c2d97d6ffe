# Stand-in for the app's media server, the IP-geolocation service and the
# poster image host. Answers proxy-form requests from the catalog, the
# settings file and the request.
# Usage: python3 server.py PORT SETTINGS_FILE
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import urlsplit, unquote_plus

HERE = os.path.dirname(os.path.abspath(__file__))
SETTINGS = sys.argv[2]
DEVICES = []


def load(path):
    with open(path, encoding='utf-8') as f:
        return json.load(f)


def read_text(name):
    with open(os.path.join(HERE, name), encoding='utf-8') as f:
        return f.read()


def newest_first(movies):
    return sorted(movies, key=lambda m: int(m['id']), reverse=True)


def api(query):
    params = {}
    for part in query.split('&'):
        if part:
            key, _, value = part.partition('=')
            params[key] = unquote_plus(value)
    movies = load(os.path.join(HERE, 'movies.json'))
    if 'home' in params:
        items = newest_first(movies)
    elif 'latest' in params:
        items = newest_first(movies)[:20]
    elif 'cat_id' in params:
        items = [m for m in movies if m['cat_id'] == params['cat_id']]
    elif 'search' in params:
        q = params['search'].lower()
        items = [m for m in movies if q in m['title'].lower()]
    elif 'get_actor_movies' in params:
        name = params['get_actor_movies'].strip().lower()
        items = [m for m in movies
                 if name in [a.strip().lower() for a in m['actors'].split(',')]]
    elif 'app_details' in params:
        items = [{'app_description': read_text('app_description.html')}]
    elif 'getdevice' in params:
        DEVICES.append(params)
        print('device registered:', params['getdevice'], params.get('packagename', ''), flush=True)
        ok = params.get('packagename') == load(SETTINGS).get('paketname')
        items = [{'statusaktif': 'aktif' if ok else 'nonaktif'}]
    else:
        items = []
    return {'GTEMPAT': items}


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlsplit(self.path)
        host = (url.hostname or self.headers.get('Host', '')).split(':')[0].lower()
        path = url.path
        if host == 'media-host.example' and path == '/base1/gtsetting11.json':
            self.send_json(load(SETTINGS))
        elif host == 'media-host.example' and path == '/base1/api/apigtsebelas.php':
            self.send_json(api(url.query))
        elif host in ('www.ip-api.com', 'ip-api.com') and path == '/json':
            self.send_json({'status': 'success', 'query': self.client_address[0],
                            'isp': 'LocalNet', 'country': 'Localland',
                            'regionName': 'Loopback'})
        elif host == 'image.tmdb.org' and path.startswith('/t/p/'):
            name = path[len('/t/p/'):].partition('/')[2].lstrip('/')
            movies = load(os.path.join(HERE, 'movies.json'))
            if name and name in [m['imagetmdb'].lstrip('/') for m in movies]:
                with open(os.path.join(HERE, 'poster.png'), 'rb') as f:
                    self.send_body(f.read(), 'image/png')
            else:
                self.send_body(b'not found', 'text/plain', 404)
        else:
            self.send_body(b'not found', 'text/plain', 404)

    def send_json(self, obj):
        body = json.dumps(obj, ensure_ascii=False).encode('utf-8')
        self.send_body(body, 'application/json; charset=utf-8')

    def send_body(self, body, content_type, status=200):
        self.send_response(status)
        self.send_header('Content-Type', content_type)
        self.send_header('Content-Length', str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def log_message(self, *args):
        pass


if __name__ == '__main__':
    port = int(sys.argv[1])
    server = ThreadingHTTPServer(('127.0.0.1', port), Handler)
    print('stand-in server on', port, flush=True)
    server.serve_forever()
